package com.evsatro.base.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 通用的 ARouter 服务接口，
 * 仅用于 [RouterServiceHelper] 的泛型约束，与 RN 路由无关。
 */
interface IRouterService : IProvider
